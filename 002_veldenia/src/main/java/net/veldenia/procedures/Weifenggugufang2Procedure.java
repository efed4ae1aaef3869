/*
 * Runs a one-shot conversion in an open mod menu. It fires when the player's LianGu flag is false,
 * slot 8 holds a WEIFENGGUGUFANG item, slots 0 to 2 each hold exactly one of three specific items,
 * and slots 3 to 7 are empty. Before slots 0 to 7 are cleared, any of them carrying either of two
 * named enchantments is copied into output slot 10 to 17, and that slot's old content goes back to
 * the player's inventory. Then a scoreboard score is zeroed, three synced player variables are
 * overwritten and a short effect is applied server-side.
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
 * Holds only static helpers, so it is used without an instance; its one public entry point is
 * execute.
 */
public class Weifenggugufang2Procedure {
	/**
	 * Does nothing unless the whole entry condition holds, so calling it on every menu update or
	 * button press is harmless when the slots do not match. The world argument is only used to
	 * reach the enchantment registry, and the entity must be a player with a MenuAccessor menu
	 * open for any slot to be read.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call, so it is rejected before anything
		// else.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or the open
		// menu is not a MenuAccessor; an empty stack's item is air, so the slot 8 test then fails
		// and nothing changes. Slots 0 to 2 must hold the required item with a count of exactly 1,
		// so a stack of 2 is rejected. Slots 3 to 7 must be air with a count of 0. The && chain
		// short-circuits, so later slots are read only after earlier tests pass.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1)
						? _mi1.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.WEIFENGGUGUFANG.get()
				&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3)
						? _mi3.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6)
						? _mi6.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi9)
						? _mi9.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi12)
						? _mi12.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi15)
						? _mi15.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi18)
						? _mi18.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi21)
						? _mi21.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi24)
						? _mi24.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Tests slot 0 for a nonzero level of either named enchantment; getOrThrow throws if a
			// key is absent from the enchantment registry. The same pattern repeats below for
			// slots 1 to 7.
			if ((((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi27)
					? _mi27.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false) == true
					|| (((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi29)
							? _mi29.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				// The stack is copied before use because slot 0 is cleared further down; copying
				// after the clear would yield an empty stack.
				if (entity instanceof Player _player) {
					ItemStack _sltobj3 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi31
							? _mi31.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the live slot, so an enchanted input of count 1
					// produces a copy of count 1.
					_sltobj3.setCount(getAmountInGUISlot(entity, 0));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi32) {
						// The output slot's current content is copied and returned to the player's
						// inventory before it is overwritten, so an earlier result in slot 10 is
						// not lost. Example: if slot 10 already holds an item and slot 0 is
						// enchanted, that item goes to the inventory and slot 10 receives the copy
						// of slot 0.
						_player.getInventory().placeItemBackInInventory(_mi32.getSlots().get(10).getItem().copy());
						_mi32.getSlots().get(10).set(_sltobj3);
						// Pushes the slot changes to the client so the menu shows them at once.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test as for slot 0, applied to slot 1; a match is written to slot 11.
			if ((((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi35)
					? _mi35.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi37)
							? _mi37.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj8 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi40
							? _mi40.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// Count is copied from slot 1 before slot 1 is cleared below.
					_sltobj8.setCount(getAmountInGUISlot(entity, 1));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi41) {
						// Returns slot 11's previous content to the inventory before replacing it.
						_player.getInventory().placeItemBackInInventory(_mi41.getSlots().get(11).getItem().copy());
						_mi41.getSlots().get(11).set(_sltobj8);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 maps to output slot 12 under the same two-enchantment rule.
			if ((((((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi44)
					? _mi44.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi46)
							? _mi46.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj13 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi49
							? _mi49.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// The required count of 1 for slot 2 means this copy normally has count 1.
					_sltobj13.setCount(getAmountInGUISlot(entity, 2));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi50) {
						_player.getInventory().placeItemBackInInventory(_mi50.getSlots().get(12).getItem().copy());
						_mi50.getSlots().get(12).set(_sltobj13);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 is required to be empty by the entry condition; when matched, its copy goes
			// to output slot 13.
			if ((((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi53)
					? _mi53.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi55)
							? _mi55.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj18 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi58
							? _mi58.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					// The copy takes whatever count slot 3 currently holds.
					_sltobj18.setCount(getAmountInGUISlot(entity, 3));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi59) {
						_player.getInventory().placeItemBackInInventory(_mi59.getSlots().get(13).getItem().copy());
						_mi59.getSlots().get(13).set(_sltobj18);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 maps to output slot 14 in the same way.
			if ((((((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi62)
					? _mi62.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi64)
							? _mi64.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj23 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi67
							? _mi67.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the live slot, as for the other inputs.
					_sltobj23.setCount(getAmountInGUISlot(entity, 4));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi68) {
						_player.getInventory().placeItemBackInInventory(_mi68.getSlots().get(14).getItem().copy());
						_mi68.getSlots().get(14).set(_sltobj23);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 maps to output slot 15 in the same way.
			if ((((((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi71)
					? _mi71.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi73)
							? _mi73.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj28 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi76
							? _mi76.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read before slot 5 is cleared below.
					_sltobj28.setCount(getAmountInGUISlot(entity, 5));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi77) {
						_player.getInventory().placeItemBackInInventory(_mi77.getSlots().get(15).getItem().copy());
						_mi77.getSlots().get(15).set(_sltobj28);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 maps to output slot 16 in the same way.
			if ((((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi80)
					? _mi80.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi82)
							? _mi82.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj33 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi85
							? _mi85.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read before slot 6 is cleared below.
					_sltobj33.setCount(getAmountInGUISlot(entity, 6));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi86) {
						_player.getInventory().placeItemBackInInventory(_mi86.getSlots().get(16).getItem().copy());
						_mi86.getSlots().get(16).set(_sltobj33);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 maps to output slot 17, ending the offset-by-ten mapping from inputs 0 to 7
			// to outputs 10 to 17.
			if ((((((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi89)
					? _mi89.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true
							: false) == true
					|| (((((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi91)
							? _mi91.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true
									: false) == true) {
				if (entity instanceof Player _player) {
					ItemStack _sltobj38 = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi94
							? _mi94.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read before slot 7 is cleared below.
					_sltobj38.setCount(getAmountInGUISlot(entity, 7));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi95) {
						_player.getInventory().placeItemBackInInventory(_mi95.getSlots().get(17).getItem().copy());
						_mi95.getSlots().get(17).set(_sltobj38);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Consumes the inputs by emptying slots 0 to 7; slot 8 is never cleared, and outputs
			// 10 to 17 keep any copies placed above. This must run after every copy step.
			if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi97) {
				_mi97.getSlots().get(0).set(ItemStack.EMPTY);
				_mi97.getSlots().get(1).set(ItemStack.EMPTY);
				_mi97.getSlots().get(2).set(ItemStack.EMPTY);
				_mi97.getSlots().get(3).set(ItemStack.EMPTY);
				_mi97.getSlots().get(4).set(ItemStack.EMPTY);
				_mi97.getSlots().get(5).set(ItemStack.EMPTY);
				_mi97.getSlots().get(6).set(ItemStack.EMPTY);
				_mi97.getSlots().get(7).set(ItemStack.EMPTY);
				_player1.containerMenu.broadcastChanges();
			}
			{
				Entity _entGetArg = (entity);
				// The objective is looked up by its literal name on the entity's level scoreboard.
				Scoreboard _sc = _entGetArg.level().getScoreboard();
				String _strGetArg = ("\u4E2D\u9014\u52A0\u6750\u6599");
				Objective _so = _sc.getObjective(_strGetArg);
				// Creates the objective when missing, as a dummy criterion displayed under its own
				// name, rendered as an integer, with automatic display updates on and no number
				// format.
				if (_so == null)
					_sc.addObjective(_strGetArg, ObjectiveCriteria.DUMMY, Component.literal(_strGetArg),
							ObjectiveCriteria.RenderType.INTEGER, true, null);

				// The objective is fetched again because _so is still null right after creation.
				// The score is keyed by the entity's scoreboard name and set to 0 whether it
				// existed or not.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArg.getScoreboardName()),
						_sc.getObjective(_strGetArg)).set(0);
			}
			{
				// Each block fetches the same player-variables attachment and calls markSyncDirty
				// so the changed field is sent to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0 on a successful run.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Sets GuFang to the fixed value 427; the number is written as is and not derived
				// from the slots.
				_vars.GuFang = 427;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server, so a client-side call skips it. It lasts 2
			// ticks at amplifier 1, not ambient, with particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 for a
	 * non-player, another menu type, or a null stack. An empty slot also yields 0, which the entry
	 * condition uses to require empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			// get(sltid) on the slot list throws for an index outside the menu's slot range; this
			// code uses only indexes 0 to 7.
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
