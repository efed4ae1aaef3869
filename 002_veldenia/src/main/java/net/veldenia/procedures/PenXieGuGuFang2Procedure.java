/*
 * Starts a brewing run for one recipe when the player's open menu holds exactly the right
 * materials, then consumes those materials and resets the brewing state. The entry point execute
 * reads slots 0 to 8 of the player's current menu through MenuAccessor and proceeds only if the
 * player is not already flagged LianGu. Then, for each material slot 0 to 7 whose stack carries
 * either of two enchantments, it copies that stack into the matching slot 10 to 17. Afterwards it
 * empties slots 0 to 7, zeroes a per-player scoreboard score, resets fields in the player's
 * attached variables and applies a short LGKE effect. The helper getAmountInGUISlot supplies every
 * count check and copy size.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Only static members, so nothing is kept between calls and all state lives in the menu, the
 * scoreboard and the player variables. The recipe test compares counts with ==, so a slot 4 stack
 * of 59 or of 64 fails just like a wrong item, and execute then changes nothing. Slots 6 and 7
 * count as empty only when the item is air and the count is 0.
 */
public class PenXieGuGuFang2Procedure {
	// 校验 PEN_XIE_GU_GU_FANG 蛊方所需材料，满足时开始炼蛊
	public static void execute(LevelAccessor world, Entity entity) {
		// 安全防护：如果入参实体为空，立即终止执行
		if (entity == null)
			return;
		// 状态拦截：如果玩家已经是练蛊状态，则直接阻止此装配过程开启
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				// 配方验证：第8号槽位必须是 PEN_XIE_GU_GU_FANG
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.PEN_XIE_GU_GU_FANG.get()
				// 第0号槽位：TIEXUEGU，数量必须是 1
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get())
						&& (getAmountInGUISlot(entity, 0) == 1)
						// 第1号槽位：XUEQIGU，数量必须是 1
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get())
						&& (getAmountInGUISlot(entity, 1) == 1)
						// 第2号槽位：XUEQIGU，数量必须是 1
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get())
						&& (getAmountInGUISlot(entity, 2) == 1)
						// 第3号槽位：XIE_DI_GU，数量必须是 1
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_DI_GU.get())
						&& (getAmountInGUISlot(entity, 3) == 1)
						// 第4号槽位：GUCAIYUANSHI，数量必须是 60
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 4) == 60)
						// 第5号槽位：GUCAIXIANXUE，数量必须是 60
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
						&& (getAmountInGUISlot(entity, 5) == 60)
						// 第6、7号槽位必须为空
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// 第0号槽位的物品带有 ben_ming_gu 或 lian_gu_shi_bao_liu 附魔时，复制到 10 号槽位保留
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(0).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// 复制槽位物品
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).copy();
				// 数量与原槽位一致
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// 放入 10 号槽位
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents to the client straight away, so the screen
				// shows slot 10 updated before the later clearing step runs.
				_player.containerMenu.broadcastChanges();
			}
			// 第二枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(1).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入 11号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Same transfer as the slot 0 block, shifted by one: source slot 1 goes to target
				// slot 11, and in general target = source + 10. All eight copies read their source
				// before the clearing block further down, which is why they must run first.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).copy();
				// copy() keeps the item and its enchantments, and the count is set again from the
				// live slot, which the recipe test fixed at exactly 1 for slot 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Whatever already sits in slot 11, for example a stack kept by an earlier run, is
				// handed to the player's inventory before being overwritten. Copying it first
				// means the inventory never holds the same instance as the slot.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
				// Syncs slot 11 to the client before the next slot is handled.
				_player.containerMenu.broadcastChanges();
			}
			// 第三枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入 12号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Source slot 2 goes to target slot 12. The enchantment lookups use getOrThrow, so
				// a key missing from the enchantment registry throws here, after earlier slots may
				// already have been copied.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).copy();
				// Example: an XUEQIGU stack of 1 with ben_ming_gu at level 1 has a nonzero level,
				// so a one-item copy lands in slot 12. An unenchanted stack fails both tests, is
				// skipped here and is consumed by the clearing step.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// The previous content of slot 12 goes back to the player before the new copy
				// replaces it.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
				// Syncs slot 12 to the client.
				_player.containerMenu.broadcastChanges();
			}
			// 第四枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入 13号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Source slot 3 goes to target slot 13, with the same ben_ming_gu or
				// lian_gu_shi_bao_liu test as the other slots.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).copy();
				// Slot 3 was required to hold exactly 1, so a kept XIE_DI_GU copy has count 1.
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// Returns the old slot 13 stack to the player's inventory before the overwrite.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
				// Syncs slot 13 to the client.
				_player.containerMenu.broadcastChanges();
			}
			// 第五枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入 14号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Source slot 4 goes to target slot 14. Either enchantment at any nonzero level is
				// enough, because the two tests are joined with ||.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).copy();
				// The recipe test required exactly 60 here, so a kept stack in slot 14 holds 60
				// items, not one.
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				// Returns the old slot 14 stack to the player's inventory before the overwrite.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
				// Syncs slot 14 to the client.
				_player.containerMenu.broadcastChanges();
			}
			// 第六枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入 15号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Source slot 5 goes to target slot 15, the second of the two sixty-count material
				// slots.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).copy();
				// Count mirrors the live slot 5 amount, which is 60 whenever this point is
				// reached.
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				// Returns the old slot 15 stack to the player's inventory before the overwrite.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
				// Syncs slot 15 to the client.
				_player.containerMenu.broadcastChanges();
			}
			// 第七枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入 16号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Source slot 6 goes to target slot 16, with the same two enchantment tests.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).copy();
				// Count mirrors the live slot 6 amount via getAmountInGUISlot, as for the other
				// slots.
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				// Returns the old slot 16 stack to the player's inventory before the overwrite.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
				// Syncs slot 16 to the client.
				_player.containerMenu.broadcastChanges();
			}
			// 第八枚
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
							|| ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)
							// 转储入专供第八位的 17号块位
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Source slot 7 goes to target slot 17, the last index this procedure touches, so
				// the open menu must expose slots up to 17.
				ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
						? _menuSlot.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).copy();
				// Count mirrors the live slot 7 amount via getAmountInGUISlot.
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// Returns the old slot 17 stack to the player's inventory before the overwrite.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
				// Syncs slot 17 to the client.
				_player.containerMenu.broadcastChanges();
			}
			// 清空 0-7 号材料槽位
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7)
						.set(ItemStack.EMPTY);
				// One broadcast after all eight slots are emptied, so the client receives the
				// cleared grid together. Slot 8, which holds the recipe item, is not touched and
				// stays in place.
				_player.containerMenu.broadcastChanges();
			}
			// 将计分项“中途加材料”重置为 0，不存在时先创建
			if (entity.level().getScoreboard().getObjective("中途加材料") == null) {
				// If the objective is missing it is created first, so the getObjective call below
				// returns a real objective instead of null.
				Scoreboard _sc = entity.level().getScoreboard();
				// Created with the dummy criterion, rendered as an integer, with a display name
				// equal to its internal name, auto-update on and no number format.
				_sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name through a name-only holder and
			// set to 0 on every successful start, whatever value an earlier run left behind.
			entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
					entity.level().getScoreboard().getObjective("中途加材料")).set(0);

			// 重置炼蛊进度并记录当前蛊方
			{
				// The attachment is fetched once and changed in place, so all three fields are set
				// before the sync mark.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress restarts from 0 for the new run.
				_vars.LianGuJinDu = 0;
				// lg_ke is also cleared to 0 alongside the progress value.
				_vars.lg_ke = 0;
				// GuFang is set to 350, the only value this procedure writes for it.
				_vars.GuFang = 350;
				// Called after all three writes, so one mark covers the whole reset.
				_vars.markSyncDirty();
			}
			// 施加 LGKE 效果
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu does not implement MenuAccessor, and an empty slot also
	 * gives 0 because an empty stack reports count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and falls through to 0.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// With this fallback a non-player caller sees every slot as empty. In execute such a
		// caller stops earlier anyway, because the slot 8 item test on ItemStack.EMPTY fails
		// first.
		return 0;
	}
}
