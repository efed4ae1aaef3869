/*
 * Checks a fixed recipe in the player's open mod menu and, when it matches, consumes the inputs
 * and starts a crafting run. execute reads slots 0 to 8 through the menu accessor and uses
 * getAmountInGUISlot for counts. On a match it copies any input carrying either of two
 * enchantments into the slot ten places higher, then empties slots 0 to 7. It then zeroes two
 * per-player scoreboard objectives, resets three player variables and applies a short effect. The
 * copy steps must run before the clear, since they read the input slots that the clear empties.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no instance state between calls; all state lives in the menu
 * slots, the scoreboard and the entity's attached player variables.
 */
public class GuyiguzhizuoProcedure {
	/**
	 * Uses world only to reach its registry access for the enchantment lookups; every slot read
	 * and write goes through the entity's open containerMenu. Returns without any change unless
	 * the whole gate below holds.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the getData call in the gate, so it is rejected first.
		if (entity == null)
			return;
		// The gate is a chain of && terms: LianGu must be false, slot 8 must hold GUYIGUGUFANG,
		// slots 0 and 1 must each hold exactly one BI_GU_YI_GU, slot 2 must hold exactly 64
		// GUCAIYUANSHI, and slots 3 to 7 must be air with count 0. For a non-player, or a player
		// whose menu is not a MenuAccessor, every slot read yields ItemStack.EMPTY, whose item is
		// air, so the slot 8 term fails and nothing happens. A slot 2 stack of 63, or any item in
		// slot 5, also fails the whole gate.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
						? _mCldCheck1.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUYIGUGUFANG.get()
				&& (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck2
						? _mCldCheck2.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BI_GU_YI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3
						? _mCldCheck3.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BI_GU_YI_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck4
						? _mCldCheck4.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
				&& (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5
						? _mCldCheck5.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck6
						? _mCldCheck6.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7
						? _mCldCheck7.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck8
						? _mCldCheck8.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9
						? _mCldCheck9.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// An input carrying either the veldenia:ben_ming_gu or the
			// veldenia:lian_gu_shi_bao_liu enchantment, at any nonzero level, is copied from slot
			// N to slot N+10 before the inputs are cleared below. getOrThrow throws if either
			// enchantment key is missing from this world's registry.
			if ((((entity instanceof Player _plrLvlGet0 && _plrLvlGet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet0
					? _mLvlGet0.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet1 && _plrLvlGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet1
							? _mLvlGet1.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				// Both instanceof checks repeat the gate's checks; here they bind the player and
				// the menu used for the write.
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						// The copy keeps the stack's data, enchantments included, so slot 10 gets
						// its own stack and is unaffected when slot 0 is cleared below.
						ItemStack _setstack = (entity instanceof Player _plrCrtGet0 && _plrCrtGet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet0
								? _mCrtGet0.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count is re-read through getAmountInGUISlot; under the gate slot 0
						// holds exactly 1, so the copy holds one item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// A stack still in slot N+10 from earlier goes to the player's inventory
						// first; set then replaces it without merging.
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(10).getItem().copy());
						_mSetSlot.getSlots().get(10).set(_setstack);
						// Pushes the changed slot out to the client side of the menu right after
						// the write.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same copy for slot 1 into slot 11. Slot 1 still holds its input here because the
			// clearing runs only after all eight copy blocks.
			if ((((entity instanceof Player _plrLvlGet7 && _plrLvlGet7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet7
					? _mLvlGet7.getSlots().get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet8 && _plrLvlGet8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet8
							? _mLvlGet8.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet7 && _plrCrtGet7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet7
								? _mCrtGet7.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11 follows the same rule as slot 10: any stack already there goes
						// to the player's inventory before it is replaced.
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(11).getItem().copy());
						_mSetSlot.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is copied into slot 12 under the same two enchantment checks.
			if ((((entity instanceof Player _plrLvlGet14 && _plrLvlGet14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet14
					? _mLvlGet14.getSlots().get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet15 && _plrLvlGet15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet15
							? _mLvlGet15.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet14 && _plrCrtGet14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet14
								? _mCrtGet14.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// Under the gate slot 2 holds 64 items, so a marked stack arrives in slot
						// 12 with count 64.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(12).getItem().copy());
						_mSetSlot.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// The gate requires slots 3 to 7 to be empty, so the blocks for those slots read empty
			// stacks. They keep the same slot N to slot N+10 pattern, ending at slot 17.
			if ((((entity instanceof Player _plrLvlGet21 && _plrLvlGet21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet21
					? _mLvlGet21.getSlots().get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet22 && _plrLvlGet22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet22
							? _mLvlGet22.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet21 && _plrCrtGet21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet21
								? _mCrtGet21.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(13).getItem().copy());
						_mSetSlot.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrLvlGet28 && _plrLvlGet28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet28
					? _mLvlGet28.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet29 && _plrLvlGet29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet29
							? _mLvlGet29.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet28 && _plrCrtGet28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet28
								? _mCrtGet28.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(14).getItem().copy());
						_mSetSlot.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrLvlGet35 && _plrLvlGet35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet35
					? _mLvlGet35.getSlots().get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet36 && _plrLvlGet36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet36
							? _mLvlGet36.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet35 && _plrCrtGet35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet35
								? _mCrtGet35.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(15).getItem().copy());
						_mSetSlot.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrLvlGet42 && _plrLvlGet42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet42
					? _mLvlGet42.getSlots().get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet43 && _plrLvlGet43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet43
							? _mLvlGet43.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet42 && _plrCrtGet42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet42
								? _mCrtGet42.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(16).getItem().copy());
						_mSetSlot.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrLvlGet49 && _plrLvlGet49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet49
					? _mLvlGet49.getSlots().get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLvlGet50 && _plrLvlGet50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLvlGet50
							? _mLvlGet50.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
						ItemStack _setstack = (entity instanceof Player _plrCrtGet49 && _plrCrtGet49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrtGet49
								? _mCrtGet49.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(17).getItem().copy());
						_mSetSlot.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Empties only the eight input slots 0 to 7. Slot 8, which held GUYIGUGUFANG, and the
			// copy slots 10 to 17 keep their contents. Inputs without either enchantment are
			// consumed here and no copy of them is kept.
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
					_mSetSlot.getSlots().get(0).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(1).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(2).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(3).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(4).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(5).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(6).set(ItemStack.EMPTY);
					_mSetSlot.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight set calls sends the cleared slots
					// together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The objective is looked up by name and, on first use, created as a dummy
				// objective shown as an integer, with its own name as display text. The entity's
				// score under its scoreboard name is then set to 0, and the score entry is created
				// if it is absent.
				final String _objName = "中途加材料1";
				Scoreboard _sc = entity.level().getScoreboard();
				// getObjective returns null for an unknown name, which is what triggers the
				// creation on the next line.
				Objective _so = _sc.getObjective(_objName);
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by name only through ScoreHolder.forNameOnly, so it is tied
				// to the scoreboard name string rather than to the entity object.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing step and reset to 0 as the block above, for the second
				// objective.
				final String _objName = "中途加材料2";
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective(_objName);
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// LianGu, which the gate reads, is not changed here. markSyncDirty is called after
				// the three writes so the changed data is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to 196 on every run that passes the gate, whatever its previous
				// value.
				_vars.GuFang = 196;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. The instance lasts 2 ticks at amplifier
			// 1, which is level II, with ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when entity is not a player or the menu is another type. An empty slot also gives
	 * 0, because an empty stack's count is 0. An index outside the menu's slot list throws from
	 * get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player) {
			if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
				return ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(sltid).getItem() // 判斷 返回值是否為 null
						!= null ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(sltid).getItem().getCount() : 0;
		}
		// Reached for non-players and for players whose open menu is not a MenuAccessor.
		return 0;
	}
}
