/*
 * Runs one start step of a refine at a menu: when the player's LianGu flag is off and slot 8 holds
 * ERZHUANYUXIONGGUGUFANG, it checks that slots 0 to 2 hold exact item counts and slots 3 to 7 are
 * empty, and does nothing otherwise. On a match, each input slot 0 to 7 whose stack carries the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to the slot ten higher. All eight input
 * slots are then emptied. It then zeroes the player's score on the 中途加材料 objective, writes three
 * player variables and adds LGKE on the server. Every slot read and the count helper go through
 * the player's open container menu, so nothing happens unless that menu is a
 * VeldeniaModMenus.MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Starts a refine for the recipe item in slot 8. It checks the input slots, keeps enchanted inputs
 * in slots 10 to 17, clears slots 0 to 7, resets the per-player refine state and applies LGKE.
 */
public class Erzhuanyuxionggu1Procedure {
	/**
	 * Takes the level only for its registry access, used in the enchantment lookups. Both gates
	 * read the same slot view, so a non-player entity, or a player whose open menu is not a
	 * MenuAccessor, sees ItemStack.EMPTY in slot 8 and leaves at once. A second call after a
	 * successful one also does nothing, because slot 0 was emptied and no longer holds
	 * YU_XIONG_GU.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check has to come before getData below, which is called on the entity before
		// any slot is read.
		if (entity == null)
			return;
		// LianGu 不为 true，且 8 号栏是二转御熊蛊古方
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ERZHUANYUXIONGGUGUFANG.get()) {
			// 0 号栏 YU_XIONG_GU 1 个
			// 1 号栏 GUCAIYUANSHI 50 个
			// 2 号栏 GUCAIXIANXUE 20 个
			// 3 至 7 号栏为空
			// 才能开始炼制
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU.get()
					&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 1) == 50)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
							&& getAmountInGUISlot(entity, 2) == 20)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// 如果 0 号栏物品带有 ben_ming_gu 或 lian_gu_shi_bao_liu 附魔，就把它复制到 10 号栏
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slot 0 is kept when its stack has either enchantment at any level. For
					// example, a level of 3 maps to 1 above, and 1 == 1 holds; a level of 0 maps
					// to 0 and the slot is skipped. Both keys are resolved with getOrThrow, so a
					// registry without either key throws instead of skipping.
					if (entity instanceof Player _player) {
						// The menu is read again from the player rather than reusing the binding
						// from the condition, which is out of scope here.
						AbstractContainerMenu _menu = _player.containerMenu;
						// If the open menu is not a MenuAccessor, the copy is skipped without any
						// message.
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							// The stack is copied because ItemStack is mutable, so slot 10 gets
							// its own object instead of sharing the one still held by slot 0.
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem()
											: ItemStack.EMPTY).copy();
							// The count is read again through the helper. Given the gate, it is 1
							// for slot 0 at this point.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(10).getItem().copy());
							// Whatever slot 10 held was copied into the player's inventory on the
							// line above, so overwriting it here does not discard a stack kept by
							// an earlier refine.
							_os.getSlots().get(10).set(_setstack);
							// broadcastChanges sends the changed slot contents to the client
							// viewing this menu. Each copy block does this on its own, before the
							// next slot is tested.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// 同样的，处理 Slot1
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Same test for slot 1, whose kept stack goes to slot 11. With the gate
					// passed, slot 1 holds 50 GUCAIYUANSHI.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							// The nested pattern uses the name _menu2 because _menu is already
							// bound in this scope.
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem()
											: ItemStack.EMPTY).copy();
							// Here the count is 50, as fixed by the gate for slot 1.
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(11).getItem().copy());
							// Slot 11 is handed back to the inventory first and then replaced, in
							// the same order as for slot 10.
							_os.getSlots().get(11).set(_setstack);
							// Syncs slot 11 before slot 2 is examined.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot2
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slot 2 maps to slot 12, following the rule target = source + 10 that all
					// eight blocks use.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem()
											: ItemStack.EMPTY).copy();
							// The gate fixed slot 2 at 20 GUCAIXIANXUE, so the kept copy has count
							// 20.
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(12).getItem().copy());
							_os.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot3
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slots 3 to 7 passed the gate only when they read as air with count 0. These
					// blocks test whatever such a slot holds now and copy it to slots 13 to 17.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
							// Given the gate, the helper gives 0 for slot 3 here, so any copy made
							// carries count 0.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(13).getItem().copy());
							// Slot 13 is replaced only after its old contents went to the
							// inventory on the line above.
							_os.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot4
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slot 4 goes to slot 14 under the same two-enchantment test.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
							// As with slot 3, the gate fixed this count at 0.
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(14).getItem().copy());
							_os.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot5
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slot 5 goes to slot 15.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(15).getItem().copy());
							_os.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot6
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slot 6 goes to slot 16.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(16).getItem().copy());
							_os.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot7
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
														Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1) {
					// Slot 7 goes to slot 17, the last of the kept slots. This method never clears
					// slots 10 to 17, so kept stacks stay there until replaced by a later start.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
							ItemStack _setstack = (entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							((Player) entity).getInventory().placeItemBackInInventory(_os.getSlots().get(17).getItem().copy());
							_os.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// 清空 0 号到 7 号栏（共 8 格）
				if (entity instanceof Player _player) {
					// Clearing must stay after the copies into slots 10 to 17. If it ran earlier,
					// slots 0 to 7 would already be empty when copied, and the kept enchanted
					// stacks would be lost. Slot 8 is not cleared here, so the recipe in it
					// stays in place.
					AbstractContainerMenu _menu = _player.containerMenu;
					// Without a MenuAccessor, no slot is cleared, but the score and variable
					// resets below still run.
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _os) {
						// Each slot is set to ItemStack.EMPTY rather than shrunk, so the whole
						// stack is removed whatever its count.
						_os.getSlots().get(0).set(ItemStack.EMPTY);
						_os.getSlots().get(1).set(ItemStack.EMPTY);
						_os.getSlots().get(2).set(ItemStack.EMPTY);
						_os.getSlots().get(3).set(ItemStack.EMPTY);
						_os.getSlots().get(4).set(ItemStack.EMPTY);
						_os.getSlots().get(5).set(ItemStack.EMPTY);
						_os.getSlots().get(6).set(ItemStack.EMPTY);
						_os.getSlots().get(7).set(ItemStack.EMPTY);
						// A single sync after all eight clears.
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					// The objective is looked up by name on every call and created only when
					// absent. The first refine start creates it, and later starts reuse it.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					// getObjective gives null for an unknown name, which is what triggers the
					// creation below.
					if (_so == null) {
						// DUMMY criteria mean the game never changes these scores by itself; only
						// commands or code such as this do. The objective shows as an integer.
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name, which for a player is
					// the player name. Setting 0 overwrites any value left from an earlier refine.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// LianGuJinDu is set back to 0.0 whatever it held. LianGu itself is only read
					// in this method, never written.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					// markSyncDirty follows each of the three writes, each on the object that
					// getData returned for that block.
					_vars.markSyncDirty();
				}
				// 把 lg_ke 设为 0
				{
					// lg_ke is reset the same way, through a separate getData call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				// 将 GuFang 设为 307
				{
					// GuFang takes the fixed value 307 on every start of this recipe, replacing
					// any earlier value.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GuFang = 307;
					_vars.markSyncDirty();
				}
				// 如果实体是 LivingEntity，就给它施加：
				// 状态效果：LGKE，持续 2 刻，等级 II（amplifier 为 1），非环境效果、不显示粒子
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. A
	 * non-player, another menu type or a null stack gives 0, and an empty slot gives 0 because an
	 * empty stack counts 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 below instead of throwing on getCount.
			if (stack != null)
				return stack.getCount();
		}
		// Because of this fallback, the count checks on slots 3 to 7 pass when the menu is not a
		// MenuAccessor. The item check on slot 0 still fails then, since that read gives
		// ItemStack.EMPTY.
		return 0;
	}
}
