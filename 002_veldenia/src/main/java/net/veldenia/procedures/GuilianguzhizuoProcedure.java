/*
 * Checks a player's open mod menu for one fixed ingredient layout and, when it matches, consumes
 * the ingredients and resets several player values. The guard reads the player's synced variables
 * and the menu's slots, using getAmountInGUISlot for stack counts. The body then runs in a fixed
 * order: it copies enchanted inputs from slots 0–7 into slots 10–17, clears slots 0–7, zeroes a
 * scoreboard score, rewrites three player variables and applies a short effect. All slot access
 * goes through containerMenu cast to VeldeniaModMenus.MenuAccessor. For any other entity or menu,
 * every slot read yields ItemStack.EMPTY, so the slot 8 test fails and nothing changes.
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
 * Holds only static members: execute is the entry point, and getAmountInGUISlot is its private
 * helper for reading stack counts.
 */
public class GuilianguzhizuoProcedure {
	/**
	 * world is used only to reach registry access for the enchantment lookups. entity supplies the
	 * player variables, the open menu and the scoreboard level. Only the final effect is limited
	 * to the server side; everything else runs on whichever side calls this.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData would dereference a null entity.
		if (entity == null)
			return;
		// The guard is evaluated left to right with short-circuiting. LianGu must be false, and
		// slot 8 must hold GUILIANGUGUFANG, whose count is not checked. Slot 0 needs exactly one
		// DAHUNGU, slots 1 and 2 exactly one GUIJIAOGU each, and slots 3 to 7 must be empty,
		// tested both as air and as a count of 0. Example: two GUIJIAOGU stacked in slot 1 make
		// getAmountInGUISlot return 2, so the whole body is skipped and no slot changes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false)
				&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUILIANGUGUFANG.get())
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAHUNGU.get())
				&& (getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUIJIAOGU.get())
				&& (getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUIJIAOGU.get())
				&& (getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is preserved only when its stack carries a nonzero level of
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. The ternaries reduce each
			// level test to 1 or 0 before comparing. getOrThrow throws if a key is missing from
			// the enchantment registry; the second key is looked up only when the first level is
			// 0.
			if ((((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						// copy() keeps the stack placed in slot 10 a separate object from the one
						// still sitting in slot 0.
						ItemStack _setstack = (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy();
						// The count is set to the slot's current amount, which the guard fixed at
						// 1, so exactly one enchanted DAHUNGU moves to slot 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(10).getItem().copy());
						// Whatever slot 10 held was handed to the player's inventory one line
						// earlier; doing the set first would overwrite that stack and lose it.
						_mAccess.getSlots().get(10).set(_setstack);
						// Pushes the altered slots out to the menu's listeners so clients see the
						// new slot 10.
						_menu.broadcastChanges();
					}
				}
			}
			// Same preservation rule for slot 1, targeting slot 11; in every block the destination
			// is the source index plus 10.
			if ((((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy();
						// Under the guard this count is 1, a single GUIJIAOGU.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(11).getItem().copy());
						_mAccess.getSlots().get(11).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			// Slot 2 maps to slot 12, again holding at most the single GUIJIAOGU the guard
			// allowed.
			if ((((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(12).getItem().copy());
						_mAccess.getSlots().get(12).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			// Slots 3 to 7 follow the same pattern into slots 13 to 17. Each block reads its slot
			// afresh rather than reusing the values seen by the guard.
			if ((((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy();
						// getAmountInGUISlot reports 0 for an empty slot, so the copied stack
						// takes that count.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(13).getItem().copy());
						_mAccess.getSlots().get(13).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			if ((((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(14).getItem().copy());
						_mAccess.getSlots().get(14).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			if ((((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(15).getItem().copy());
						_mAccess.getSlots().get(15).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			if ((((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(16).getItem().copy());
						_mAccess.getSlots().get(16).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			if ((((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
						ItemStack _setstack = (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src)
								? _src.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(_mAccess.getSlots().get(17).getItem().copy());
						_mAccess.getSlots().get(17).set(_setstack);
						_menu.broadcastChanges();
					}
				}
			}
			// The clearing must come after every copy above, because clearing first would leave
			// nothing to copy into slots 10–17. Only slots 0–7 are emptied, and slot 8 keeps
			// its stack.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					// Setting ItemStack.EMPTY consumes the DAHUNGU and both GUIJIAOGU whether or
					// not they were copied. Slots 0 and 1 share one broadcast, while each later
					// slot gets its own.
					_mAccess.getSlots().get(0).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					_mAccess.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					_mAccess.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					_mAccess.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					_mAccess.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					_mAccess.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					_mAccess.getSlots().get(7).set(ItemStack.EMPTY);
					_menu.broadcastChanges();
				}
			}
			// The scoreboard is taken from the entity's own level, not from the world parameter.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The objective is looked up by the literal name in the code. On first use it is
			// created as a dummy integer objective whose display text is that same name, and later
			// calls reuse it.
			Objective _so = _sc.getObjective("中途加材料");
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name. The score is
			// set to 0 each time the guard passes, and the entry is created if it is missing.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			{
				// Each variable is written through a fresh getData call and marked dirty so the
				// change is flagged for syncing. The three blocks touch different fields, so their
				// relative order has no effect on the result.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 159.0, unlike the two fields above, which
				// return to zero.
				_vars.GuFang = 159.0;
				_vars.markSyncDirty();
			}
			// Only the server applies the effect: LGKE for 2 ticks at amplifier 1, with ambient
			// and visible both false so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot is empty. The guard
	 * relies on that 0 to test slots 3 to 7 for emptiness.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			// isEmpty also covers air stacks and counts of zero or less, so those report 0 rather
			// than their stored count.
			if (!itemstack.isEmpty()) {
				return itemstack.getCount();
			}
		}
		return 0;
	}
}
